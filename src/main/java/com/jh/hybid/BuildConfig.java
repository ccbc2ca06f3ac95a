package com.jh.hybid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "car.parking.games.traffic.puzzle.jam.out.order";
  public static final String BUILD_TYPE = "release";
}
