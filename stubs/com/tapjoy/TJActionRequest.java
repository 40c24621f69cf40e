package com.tapjoy;

// Stand-in for a Tapjoy action request; the project only passes it on.
public class TJActionRequest {
}
