package com.google.ccc.abuse.droidguard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Base64;

import com.google.ccc.abuse.droidguard.droidguasso.Droidguasso;
import com.google.ccc.abuse.droidguard.droidguasso.GpuDriverFingerprint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.Queue;

/**
 * DroidGuard interface
 *
 * <p>This class provides access to DroidGuard. Any use of DroidGuard must come
 * after correct initialization of this class, which handles loading the
 * native libraries and verifying the program bytecode. This wrapper is mainly
 * used to provide scaffolding code for loading the native libraries.
 */
public class DroidGuard {

  private final RuntimeEnvironment vmRuntimeEnvironment;
  private final Bundle extras;
  private final ParcelFileDescriptor loggingFileDescriptor;
  private final Context context;
  private final String flowName;
  private final byte[] program;
  private final Object runtimeApi;
  private final IASWorkQueue iasWorkQueue;
  /**
   * A value of 0 means no native VM is open. Every native call below is skipped or returns a
   * default while the value is 0.
   */
  private long nativeVmHandle;
  private Droidguasso droidguasso;
  private Object appSideVmStartArguments;
  private Object crossRunSharedData;

  private static final String FILE_URL_SCHEME = "file:";

  private static final String PROGRAM_PUB_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxW77dCKJ8mhEIfXXdeidi7/7LMNM/fzwI+wj1Ed8xIKgTYWCnekRko3JxQb4Cv/gEL5hEA8e9lFs3V67VUL6hCo1FxysXj7Q8n3Kp7hARDkbiZ0mdk8bSanqrPAXTPx6pEL2ZOzfFCHEtJdhz5Ozp2C4XTKF1SBv/YbpsqSUJwdhG7ZPGjyCMRloMww6ITpGdVQ8lChklkCek0WPbz2UrY5RC1qIJKmmcB6KNxxE776Dn6QoYbhN5jPeVBp7lDD3UxjfVzTxKKDAome6fUVBop3dpcLM6rq3+nNT2YArgqTD1qtsVM9vHlcLaAYaPg82vtIN80iDUseMlVHgK+nf6wIDAQAB";
  private static final String PROGRAM_PUB_KEY_DEV = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmIhlzXHhMQbvVw2a6Z0VLPhFZyHIHfY94OUTTixHsCxFQw8W/KVwquVppnO+qXn4PZX0S5a21Q9jP7zm9jWF6AweIZtc3Fyw9pdppyNzfHZaC/6jHhhgpMEsXnJcse5SnHe0DZw/VOr6/snBw9O6utIvDaNEt2miQMCXCp/3oZauJTstuvjYNKE+EAO/OY6uwCCMcr3U6ofNwbfz/W13AF849PSHMu+ypIDHzr5vG+9e4+WLbXCOKJr0SN4+toZFUDF9FmSSGOhTapjT6Brn+9gO8ySTu6385jF7n901e3OyFVJtMLrsr1ZjvTUbm7mgq3GYuF2mm2ZDlD8o7Tf/aQIDAQAB";

  /**
   * A failure to load the library is kept here rather than thrown, so loading the class never
   * fails. Each constructor rethrows it instead.
   */
  static Exception exceptionDuringStaticInitialization = null;

  static {
    try {
      loadDroidGuardLibrary();
    } catch (Throwable e) {
      exceptionDuringStaticInitialization = new RuntimeException(
          "During static init", e);
    }
  }

  private static void loadDroidGuardLibrary() throws Exception {
    // Determine the library name.
    String libraryName = getLibraryName();
    // For the default name "droidguard" this builds "libdroidguard.so".
    String soName = "lib" + libraryName + ".so";

    // Find DroidGuard .apk file on the filesystem.
    URL apkSoUrl = DroidGuard.class.getClassLoader().getResource(soName);
    String apkSoFileUrl = apkSoUrl.getFile();
    if (!apkSoFileUrl.startsWith(FILE_URL_SCHEME)) {
      throw new Exception("Bad resource URL: " + apkSoFileUrl);
    }
    // Removes the "file:" prefix to leave a filesystem path.
    String apkSoPath = apkSoFileUrl.substring(FILE_URL_SCHEME.length());

    // First we try to load DroidGuard directly from the apk file.
    try {
      // Loading straight from the apk path is only tried on M and later. If it throws an Error
      // there, the code falls through to extracting the library.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        System.load(apkSoPath);
        return;
      }
    } catch (Error e) {
      // Ignore --- we'll try the next approach.
    }

    // Extract DroidGuard .so file from the .apk.
    String[] filePathComponents = apkSoPath.split("!/", 2);
    String corePath = new File(filePathComponents[0]).getParent();
    String libPath = corePath + "/" + soName;
    // An existing file at libPath is loaded as it is, and extraction only happens when the file is
    // absent.
    if (!new File(libPath).exists()) {
      try (OutputStream outputStream = new FileOutputStream(libPath);
          InputStream inputStream = apkSoUrl.openStream()) {
        byte[] buffer = new byte[10240];
        int count;
        while ((count = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, count);
        }
      }
    }

    System.load(libPath);
  }

  private static String getLibraryName() throws Exception {
    try (InputStream inputStream = DroidGuard.class.getResourceAsStream("/library.txt")) {
      if (inputStream == null) {
        // With no library.txt resource, the default name is used.
        return "droidguard";
      }
      return new BufferedReader(new InputStreamReader(inputStream)).readLine();
    }
  }

  public DroidGuard(Context context, Parcelable appSideVmStartArguments) {
    if (exceptionDuringStaticInitialization != null) {
      throw new RuntimeException("Stored in static init", exceptionDuringStaticInitialization);
    }
    byte[] signature = ((Bundle)appSideVmStartArguments).getByteArray(AppSideVmStartArgumentsKeys.PROGRAM_SIGNATURE);
    byte[] bundleProgram = ((Bundle)appSideVmStartArguments).getByteArray(AppSideVmStartArgumentsKeys.PROGRAM);
    ParcelFileDescriptor loggingFileDescriptor = ((Bundle)appSideVmStartArguments).getParcelable(AppSideVmStartArgumentsKeys.LOGGING_FILE_DESCRIPTOR);

    // The signature is checked before any field is set, so an unverified program never produces an
    // instance. The release key is tried first and the dev key only if that fails.
    boolean validSignature = false;
    validSignature |= this.verify(PROGRAM_PUB_KEY, bundleProgram,
            signature);
    if (!validSignature) {
      validSignature |= this.verify(PROGRAM_PUB_KEY_DEV, bundleProgram,
              signature);
    }
    if (!validSignature) {
      throw new RuntimeException("Failed to verify bytecode.");
    }

    this.context = context;
    // The Bundle form always runs as IN_APP_WITH_IAS and has no extras, so "apsh" falls back to
    // true in init.
    flowName = ((Bundle)appSideVmStartArguments).getString(AppSideVmStartArgumentsKeys.FLOW_NAME);
    program = bundleProgram;
    runtimeApi = new Object();
    // The start arguments stay readable through rb() until close or wb replaces them.
    this.appSideVmStartArguments = appSideVmStartArguments;
    extras = null;
    this.loggingFileDescriptor = loggingFileDescriptor;
    vmRuntimeEnvironment = RuntimeEnvironment.IN_APP_WITH_IAS;
    iasWorkQueue = new IASWorkQueue();
  }

  /**
   * @param context Context object to be used.
   * @param flowName Name of the flow.
   * @param program Bytecode of the DroidGuard program.
   */
  @Deprecated
  public DroidGuard(Context context, String flowName, byte[] program) {
    this(context, flowName, program, null);
  }

  /**
   * @param context Context object to be used.
   * @param flowName Name of the flow.
   * @param program Bytecode of the DroidGuard program.
   * @param runtimeApi RuntimeAPI instance to be used by the program.
   */
  @Deprecated
  public DroidGuard(Context context, String flowName, byte[]
          program, Object runtimeApi) {
    this(context, flowName, program, runtimeApi, null);
  }

  /**
   * @param context Context object to be used.
   * @param flowName Name of the flow.
   * @param program Bytecode of the DroidGuard program.
   * @param runtimeApi RuntimeAPI instance to be used by the program.
   */
  @Deprecated
  public DroidGuard(Context context, String flowName, byte[] program, Object runtimeApi,
          boolean callerSupportsInAppSignals) {
    this(context, flowName, program, runtimeApi, null);
  }

  /**
   *
   * @param context Context object to be used.
   * @param flowName Name of the flow.
   * @param program Bytecode of the DroidGuard program.
   * @param runtimeApi RuntimeAPI instance to be used by the program.
   * @param callerSupportsInAppSignals Whether or not the caller supports in-app
   * signals.
   * @param extras Additional bundle of parameters.
   */
  @Deprecated
  public DroidGuard(Context context, String flowName, byte[] program, Object runtimeApi,
      boolean callerSupportsInAppSignals, Bundle extras) {
    this(context, flowName, program, runtimeApi, extras);
  }

  /**
   * @param context Context object to be used.
   * @param flowName Name of the flow.
   * @param program Bytecode of the DroidGuard program.
   * @param runtimeApi RuntimeAPI instance to be used by the program.
   * @param extras Additional bundle of parameters.
   */
  public DroidGuard(Context context, String flowName, byte[] program, Object runtimeApi,
      Bundle extras) {
    // Callers that do not name an environment get GMS_CORE.
    this(context, flowName, program, runtimeApi, extras, RuntimeEnvironment.GMS_CORE.getId());
  }

  /**
   * @param context Context object to be used.
   * @param flowName Name of the flow.
   * @param program Bytecode of the DroidGuard program.
   * @param runtimeApi RuntimeAPI instance to be used by the program.
   * @param extras Additional arguments, such as whether or not to apply the
   * POSIX signal handler.
   * @param environmentId The guard vm environment to be used.
   */
  public DroidGuard(Context context, String flowName, byte[] program, Object runtimeApi, Bundle extras,
      int environmentId) {
    this.context = context;
    this.flowName = flowName;
    this.program = program;
    this.runtimeApi = runtimeApi;
    droidguasso = null;
    appSideVmStartArguments = null;
    vmRuntimeEnvironment = RuntimeEnvironment.fromId(environmentId);
    this.extras = extras;
    if (extras != null) {
      // The logging descriptor is read from the "fd" entry of extras.
      loggingFileDescriptor = extras.getParcelable("fd");
    } else {
      loggingFileDescriptor = null;
    }
    iasWorkQueue = null;
    // This check runs after the fields are assigned. Either way, an instance is never returned
    // while the static load has failed.
    if (exceptionDuringStaticInitialization != null) {
      throw new RuntimeException("Stored in static init", exceptionDuringStaticInitialization);
    }
  }

  private static Signature getSignature() {
    // The lookup is attempted twice. It returns null only if both attempts fail, and verify turns
    // that null into a RuntimeException.
    for (int i = 0; i < 2; ++i) {
      try {
        final Signature signature = Signature.getInstance("SHA256withRSA");
        if (signature != null) {
          return signature;
        }
      } catch (NoSuchAlgorithmException ignored) {
        // Retry.
      }
    }
    return null;
  }

  /**
   * Returns an RSA key factory, or null if none could be obtained.
   *
   * @return the key factory
   */
  private static KeyFactory getKeyFactory() {
    for (int i = 0; i < 2; ++i) {
      try {
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        if (keyFactory != null) {
          return keyFactory;
        }
      } catch (NoSuchAlgorithmException ignored) {
        // Retry.
      }
    }
    return null;
  }

  /**
   * Verifies a signature over the given data.
   *
   * <p>Uses RSA with SHA256 hashes for signing.
   *
   * @param key is a base64-encoded string public key to use for verification.
   * @param bytes are the signed bytes.
   * @param signature is the candidate signature.
   * @return whether the provided signature is valid for the provided data.
   */
  protected boolean verify(final String key, final byte[] bytes, final byte[] signature) {
    try {
      final KeyFactory keyFactory = getKeyFactory();

      if (keyFactory == null) {
        throw new RuntimeException("Failed to get key factory object.");
      }

      final byte[] decodedKey = Base64.decode(key, Base64.DEFAULT);
      final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);

      final Signature sig = getSignature();

      if (sig == null) {
        throw new RuntimeException("Failed to get signature object.");
      }

      sig.initVerify(keyFactory.generatePublic(keySpec));
      sig.update(bytes);

      // A GeneralSecurityException is rethrown rather than returned as false. If it happens with
      // the first key, the constructor fails without trying the second key.
      return sig.verify(signature);
    } catch (final GeneralSecurityException e) {
      throw new RuntimeException("Failed to verify signature.", e);
    }
  }

  /**
   * Helper run which initializes, computes, and tears down
   */
  public byte[] run(Map<String, String> contentBinding) {
    // The result of init is not checked. If it produced no handle, ss returns null, and close
    // still runs after ss returns.
    init();
    byte[] result = ss(contentBinding);
    close();
    return result;
  }

  public synchronized boolean init() {
    // Calling init again closes the previous native handle before a new one replaces it.
    if (nativeVmHandle != 0) {
      closeNative(nativeVmHandle, new String[] {});
      nativeVmHandle = 0;
    }

    // Signal handling is allowed when there are no extras or when "apsh" is absent from them.
    boolean allowPosixSignalsHandling =
        extras == null || extras.getBoolean("apsh", true);
    nativeVmHandle = initNative(context, flowName, program, runtimeApi, extras,
        getLoggingFd(), vmRuntimeEnvironment.getId(), allowPosixSignalsHandling);
    // In IN_APP_STANDALONE a non-zero lcs() counts as failure: the VM is closed and false is
    // returned.
    if (vmRuntimeEnvironment == RuntimeEnvironment.IN_APP_STANDALONE
        && lcs() != 0) {
      close();
      return false;
    }
    return nativeVmHandle != 0;
  }

  public void wq(Queue<Object> newValue) {
    // iasWorkQueue is only created by the Bundle constructor. On instances built any other way
    // this call, and he2, throw NullPointerException.
    iasWorkQueue.setQueue(newValue);
  }

  public synchronized byte[] ss(Map<String, String> contentBinding) {
    if (nativeVmHandle == 0) {
      return null;
    }
    return ssNative(nativeVmHandle, mapToArray(contentBinding));
  }

  public synchronized byte[] xss(
          Map<String, String> contentBinding, Map<String, Object> customData) {
    if (nativeVmHandle == 0) {
      return null;
    }
    return xssNative(nativeVmHandle, mapToArray(contentBinding), customData);
  }

  public synchronized void he(Map<String, Object> eventData) {
    if (nativeVmHandle == 0) {
      return;
    }
    heNative(nativeVmHandle, eventData);
  }

  public void he2(Map<String, Object> eventData) {
    iasWorkQueue.handleEvent(eventData);
  }

  public synchronized byte[] dump() {
    if (nativeVmHandle == 0) {
      return null;
    }
    return dumpNative(nativeVmHandle);
  }

  public synchronized void close() {
    if (nativeVmHandle != 0) {
      closeNative(nativeVmHandle, new String[] {});
      nativeVmHandle = 0;
    }
    // Closing also drops the start arguments that rb() would otherwise return.
    wb(null);
  }

  public Object rb() {
    return appSideVmStartArguments;
  }

  public void wb(Object newValue) {
    appSideVmStartArguments = newValue;
  }

  public Object rd() {
    return crossRunSharedData;
  }

  public void wd(Object newValue) {
    crossRunSharedData = newValue;
  }

  public void g(float[] params) {
    // Only exactly 12 parameters are rendered. Any other length clears the previous result.
    if (params.length != 12) {
      droidguasso = null;
      return;
    }

    try {
      droidguasso = new Droidguasso();
      // render is serialized across all instances through the class lock.
      synchronized (DroidGuard.class) {
        droidguasso.render(params);
      }
    } catch (Exception e) {
      droidguasso = null;
    }
  }

  public void l(byte[] seed) {
    float[] params = new float[12];
    // Twelve little-endian ints need 48 bytes. A shorter or null seed clears droidguasso, and any
    // bytes past the first 48 are ignored.
    if (seed == null || seed.length < params.length * Integer.BYTES) {
      droidguasso = null;
      return;
    }
    ByteBuffer digestBuffer = ByteBuffer.wrap(seed).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; i < params.length; i++) {
      // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is clamped to 0. Each
      // parameter ends up in [0, 1].
      int param = Math.abs(digestBuffer.getInt());
      if (param < 0) {
        param = 0;
      }
      // An int of 1073741824 becomes 0.5.
      params[i] = param / (float) Integer.MAX_VALUE;
    }
    g(params);
  }

  public String h() {
    if (droidguasso == null) {
      return null;
    }
    return droidguasso.getGpuName();
  }

  public long i() {
    if (droidguasso == null) {
      return 0;
    }
    return droidguasso.getHash1();
  }

  public long j() {
    if (droidguasso == null) {
      return 0;
    }
    return droidguasso.getHash2();
  }

  public String k() {
    return GpuDriverFingerprint.getDriverFingerprint();
  }

  public int lcs() {
    if (nativeVmHandle != 0) {
      return lcsNative(nativeVmHandle);
    }
    return 0;
  }

  private int getLoggingFd() {
    int fd = 0;

    // ParcelFileDescriptor.getFd needs HONEYCOMB_MR1. Below that level, or when no descriptor was
    // given, 0 is passed to the native side.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
      if (loggingFileDescriptor != null) {
        fd = loggingFileDescriptor.getFd();
      }
    }

    return fd;
  }

  private void closeLoggingFd() {
    if (loggingFileDescriptor == null) {
      return;
    }

    try {
      loggingFileDescriptor.close();
    } catch (Throwable e) {
      // Ignore exceptions thrown when closing the descriptor.
    }
  }

  /**
   * Converts a string->string mapping to an equivalent list of key and
   * value string arguments.
   */
  private static String[] mapToArray(Map<String, String> args) {
    if (args == null) {
      return new String[] { };
    }

    // Keys and values are flattened in map iteration order, so {a=1, b=2} becomes ["a", "1", "b",
    // "2"]. A null map gives an empty array.
    String[] argsArray = new String[args.size() * 2];
    int i = 0;
    for (Map.Entry<String, String> argument : args.entrySet()) {
      argsArray[i++] = argument.getKey();
      argsArray[i++] = argument.getValue();
    }
    return argsArray;
  }

  private static class AppSideVmStartArgumentsKeys {
    public static final String PROGRAM_SIGNATURE = "c";
    public static final String PROGRAM = "b";
    public static final String FLOW_NAME = "d";
    public static final String LOGGING_FILE_DESCRIPTOR = "g";
  }


  private native long initNative(
          Context context, String flowName, byte[] code, Object runtimeApi, Bundle extras,
          int fd, int runtimeEnvironment, boolean allowPosixSignalsHandling);

  private static native byte[] ssNative(long ctx, String[] contentBinding);

  private static native byte[] xssNative(long ctx, String[] contentBinding,
          Map<String, Object> customData);

  private static native void heNative(long ctx, Map<String, Object> eventData);

  private static native void closeNative(long ctx, String[] unused);

  private static native byte[] dumpNative(long ctx);

  public static native void entryHelperNative(long ctx);

  private static native int lcsNative(long ctx);

  private enum RuntimeEnvironment {
    GMS_CORE(0),
    IN_APP_WITH_IAS(1),
    IN_APP_STANDALONE(2),
    MICROGUARD(3);

    private final int id;
    /**
     * values() returns a new array on each call, so the constants are read once and reused here.
     */
    private static final RuntimeEnvironment[] cachedValues = values();

    RuntimeEnvironment(int val) {
      id = val;
    }

    /**
     * Any id without a matching constant falls back to GMS_CORE.
     */
    public static RuntimeEnvironment fromId(int id) {
      for (RuntimeEnvironment value : cachedValues) {
        if (value.getId() == id) {
          return value;
        }
      }
      // Pick GMS_CORE as the default if the id has no corresponding value.
      return GMS_CORE;
    }

    public int getId() {
      return id;
    }
  }
}
