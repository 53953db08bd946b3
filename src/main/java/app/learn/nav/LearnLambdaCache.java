/*
 * Static ComposableLambda holders built at class load: two wrap LearnComposableLambdas kinds 0 and
 * 1, the third wraps the Function1 from LearnButtonContentKt, each under its own fixed key.
 */
package app.learn.nav;

import app.composable.ComposableLambda;

public abstract class LearnLambdaCache {

    public static final ComposableLambda lambdaDay;

    static {
        LearnComposableLambdas LearnSearchEmpty = LearnComposableLambdas.INSTANCE;
        lambdaDay = new ComposableLambda(false, 904844737, LearnSearchEmpty);

        LearnComposableLambdas learnSearchInput = LearnComposableLambdas.INSTANCE$2;
        lambdaNight = new ComposableLambda(false, 1082963087, learnSearchInput);

        kotlin.jvm.functions.Function1 content = LearnButtonContentKt.getLearnButtonContent();
        lambdaPreview = new ComposableLambda(false, -1090652234, content);
    }
    /**
     * Declared after the static block yet assigned inside it; Java allows this because the block
     * only writes these fields and never reads them.
     */
    public static final ComposableLambda lambdaNight;
    public static final ComposableLambda lambdaPreview;
}
