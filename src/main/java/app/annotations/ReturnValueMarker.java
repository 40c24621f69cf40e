/*
 * Empty package-private interface carrying the KeepType and Error Prone CheckReturnValue
 * annotations.
 */
package app.annotations;

import meta.marker.KeepType;

import com.google.errorprone.annotations.CheckReturnValue;

@KeepType
@CheckReturnValue
interface ReturnValueMarker {}
