package app.annotations;

import app.meta.InterfaceQualifier;

import com.google.errorprone.annotations.CheckReturnValue;

@InterfaceQualifier
@CheckReturnValue
interface ReturnValueMarker {}
