/*
 * Resource IDs for the fragment open, close and fade animations, each with enter and exit
 * variants, numbered consecutively under one shared prefix.
 */
package unnamed;

public abstract class FragmentAnimRes {
    public static int fragment_close_enter = 0x7f020000;
    public static int fragment_close_exit = 0x7f020001;
    public static int fragment_fade_enter = 0x7f020002;
    public static int fragment_fade_exit = 0x7f020003;
    public static int fragment_open_enter = 0x7f020004;
    public static int fragment_open_exit = 0x7f020005;
}
