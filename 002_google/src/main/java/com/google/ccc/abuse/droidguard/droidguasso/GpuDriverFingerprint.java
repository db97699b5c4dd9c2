package com.google.ccc.abuse.droidguard.droidguasso;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Fingerprints the GPU driver: a SHA-1 over the paths and contents of the driver's .so files.
 */
public final class GpuDriverFingerprint {
  /** The folders where Android devices keep their EGL and GLES driver libraries. */
  private static final String[] DRIVER_DIRECTORIES = {
      "/vendor/lib64/egl", "/vendor/lib/egl", "/system/lib64/egl", "/system/lib/egl"};

  private GpuDriverFingerprint() {}

  public static String getDriverFingerprint() {
    return getDriverFingerprint(DRIVER_DIRECTORIES);
  }

  /** Folders that are missing or hold no .so file add nothing. */
  static String getDriverFingerprint(String... directories) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-1");
      boolean found = false;
      for (String directory : directories) {
        String[] names = new File(directory).list(new SoFileFilter());
        if (names == null) {
          continue;
        }
        Arrays.sort(names);
        for (String name : names) {
          File file = new File(directory, name);
          digest.update(file.getPath().getBytes(StandardCharsets.UTF_8));
          digest.update(Files.readAllBytes(file.toPath()));
          found = true;
        }
      }
      if (!found) {
        return "GPU driver not found.";
      }
      return String.format("%040x", new BigInteger(1, digest.digest()));
    } catch (NoSuchAlgorithmException | IOException e) {
      return "GPU driver not fingerprinted: " + e;
    }
  }
}
