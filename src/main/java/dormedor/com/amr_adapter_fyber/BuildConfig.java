package dormedor.com.amr_adapter_fyber;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = ".a44";
  public static final String ADAPTER_FULL_VERSION = "8.2.6.a44";
  public static final String MIN_SDK_VERSION = "2.9.8";
  public static final String LIBRARY_PACKAGE_NAME = "dormedor.com.amr_adapter_fyber";
}
