package debug;

/**
 * Global switches read by the debug helpers; each helper checks its flag before doing anything.
 */
public class SkyDebug {
    // todo 此标志位平时请一定设置成false 表示非debug状态（此时debug将失效、避免打包忘记设置状态，影响正式环境）
    public static boolean isDebug = false;
    // todo 此标志位平时请一定设置成false 表示非debug状态（此时debug将失效、避免打包忘记设置状态，影响正式环境）
    public static boolean isLocalDebug = false;

}
