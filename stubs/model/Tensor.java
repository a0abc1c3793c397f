/* Stand-in: Facebook SDK's MTensor: a float buffer sized to the product of its shape. */
package model;

public class Tensor {
    private final float[] data;

    public Tensor(int[] shape) {
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        data = new float[size];
    }

    public float[] data() {
        return data;
    }
}
