/*
 * Stands in for Compose's ComposableLambdaImpl: it holds the content that a ComposeView shows.
 */
package unnamed;

public final class ComposableLambda {
    public final int key;
    public final boolean tracked;
    public final ViewContent block;

    public ComposableLambda(int key, boolean tracked, ViewContent block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }
}
