/*
 * Declares an empty class with no fields or methods.
 */
package com.brivofen.gm;

public class SplashActivity {
}
