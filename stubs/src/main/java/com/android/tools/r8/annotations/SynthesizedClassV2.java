/*
 * Stand-in for R8's marker annotation on the classes it synthesizes, which no registry serves.
 * It carries the three members that the synthesized classes set and does nothing else.
 */
package com.android.tools.r8.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SynthesizedClassV2 {
  int kind();

  int apiLevel();

  String versionHash();
}
