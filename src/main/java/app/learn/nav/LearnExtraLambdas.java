/*
 * Holds one ComposableLambda, built once at class load around LearnComposableLambdas.INSTANCE$3,
 * the kind-2 body that emits nothing.
 */
package app.learn.nav;

import app.composable.ComposableLambda;

public abstract class LearnExtraLambdas {
    public static final ComposableLambda lambdaExtra;

    static {
        LearnComposableLambdas LVideoShimmer = LearnComposableLambdas.INSTANCE$3;
        lambdaExtra = new ComposableLambda(false, -1192931892, LVideoShimmer);
    }
}
