package net.lannerix.epicfightutilities.network;

public class EpicFightUtilitiesModVariables {
	public static boolean IsEpicFightLoad = false;
	public static boolean IsEpicACGLoad = false;
	public static boolean IsYamatoLoad = false;
	public static boolean IsDualGreatswordLoad = false;
	public static boolean IsSanjiLoad = false;
	public static boolean IsInfernalLoad = false;
}
