package org.andengine.input.sensor.acceleration;

/** Stand-in for AndEngine's AccelerationData: the accelerometer's values as the sensor gave them. */
public class AccelerationData {
    private final float[] mValues;

    /**
     * Raw sensor axes are kept, where AndEngine's AccelerationData swaps them to match the display
     * rotation.
     */
    public AccelerationData(float[] pValues) {
        mValues = pValues.clone();
    }

    public float getX() { return mValues[0]; }
    public float getY() { return mValues[1]; }
}
