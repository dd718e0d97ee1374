/*
 * Mutable static channel values; acconuntid and sign start null.
 */
package com.syrorix.sdk;

public class GameCofig {

	public static int gameId = 3114782;// 渠道游戏id
	public static String acconuntid;// 溯源id
	public static String ExtURL = "";// 溯源渠道扩展参数
	public static String sign;// 渠道sign参数

}
