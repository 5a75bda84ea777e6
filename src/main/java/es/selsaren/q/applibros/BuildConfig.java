package es.selsaren.q.applibros;

// The build settings that the Android build would write and the code reads.
public final class BuildConfig {
  public static final int USER_VERSION_DATABASE = 1;
}
