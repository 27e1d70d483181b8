package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's FillResolutionPolicy: nothing is rendered, so there is nothing to fit. */
public class FillResolutionPolicy {
}
