package app.kotlin.metadata;

public final class ShapeLayer extends l9.d0_2 {
    public ShapeLayer(i9.t_2 document, y9.b_2 content) {
        super(document, content);
    }

    /**
     * Returns the same static ha.i_2.b_2.b value for every layer.
     */
    @Override
    public final ha.i_2 m() {
        return ha.i_2.b_2.b;
    }
}
