// Stand-in for visual.statik.TransformableContent of the multimedia library the game was written against
package visual.statik;

// Content that a sprite holds and moves
public interface TransformableContent extends SimpleContent {
}
