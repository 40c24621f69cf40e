/*
 * Gson type token for string keys mapped to string maps, used by reportNestedMap.
 */
package com.tree.acnewtree;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class NestedMapTypeToken extends TypeToken<Map<String, Map<String, String>>> {
}
