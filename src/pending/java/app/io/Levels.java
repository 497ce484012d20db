/*
 * Holds two shared u_2 instances, built with 1 and 2.
 */
package app.io;

import i.u_2;

public abstract class Levels
{
	public static final u_2 LEVEL_ONE = new u_2(1);
	public static final u_2 LEVEL_TWO = new u_2(2);
}
