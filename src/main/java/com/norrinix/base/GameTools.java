/*
 * Stateless geometry helpers for the 480x800 camera: distance between two points, rounding to two
 * decimals, the angle from one point to another, and moving an entity's position from its top-left
 * corner with y pointing down to its centre with y pointing up.
 */
package com.norrinix.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

public class GameTools {
    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;

    public GameTools() {

    }

    public float DistanceFromOneToOne(float x1, float y1, float x2, float y2) {
        return (float) (Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
                * (y1 - y2)));
    }

    public float KeepTwoDecimals(float number) {
        // Example: 3.14159 becomes 314.159, rounds to 314, and returns 3.14.
        return Math.round(number * 100) / 100F;
    }

    public float rotateFromPointToPoint(float fromx, float fromy, float tox,
                                        float toy) {
        float tan;
        float k1;
        float k2;
        float rotation;
        k1 = toy - fromy;
        k2 = tox - fromx;
        // When tox equals fromx, float division gives an infinite tan and atan gives ±90 degrees;
        // if the two points are equal, the result is NaN.
        tan = k1 / k2;
        k1 = (float) Math.atan(tan);
        // 弧度值转为角度；
        rotation = (float) Math.toDegrees(k1);
        // 根据高中弧度和角度的定义，反正切函数只能解决象限1和4的情况。所以要根据情况分析。
        if (tox < fromx) {
            rotation = (float) Math.toDegrees(k1) + 180F;
        }
        // Example: from (0,0) to (-1,1), tan is -1 and atan gives -45; tox < fromx adds 180 to
        // make 135, and the method returns -135.
        return -rotation;
    }

    public float getDistance(Vector2 src, Vector2 des) {
        return (float) (Math.sqrt((des.x - src.x) * (des.x - src.x)
                + (des.y - src.y) * (des.y - src.y)));
    }

    public void TransferPosition(Entity entity) {
        // Example: x=10, y=20, width 40, height 60 gives x=30 and y=800-20-30=750; a second call
        // shifts the entity again.
        entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, CAMERA_HEIGHT
                - entity.getY() - entity.getHeight() * 0.5f);
    }
}
