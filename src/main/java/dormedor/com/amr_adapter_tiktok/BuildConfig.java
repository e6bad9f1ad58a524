package dormedor.com.amr_adapter_tiktok;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = ".a44";
  public static final String ADAPTER_FULL_VERSION = "5.8.1.0.a44";
  public static final String MIN_SDK_VERSION = "2.9.8";
  public static final String LIBRARY_PACKAGE_NAME = "dormedor.com.amr_adapter_tiktok";
}
