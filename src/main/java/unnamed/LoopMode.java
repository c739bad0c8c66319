/*
 * Lists the two loop modes, Restart and Reverse, in that ordinal order.
 */
package unnamed;

public enum LoopMode
{
	Restart,

	Reverse;
}
