package si.jallerix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
