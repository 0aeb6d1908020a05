/*
 * Declares an empty public class with no fields or methods.
 */
package com.gitlab.rentevan.powered_flashlight.forge;

public class ModCapabilities {
}
