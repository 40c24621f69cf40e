/*
 * A HashMap preloaded in its constructor with decoded key-value pairs and nothing else.
 */
package app.report;

import java.util.HashMap;

import strings.StringDecoder;

final class CrashInitParams extends HashMap<String, Object>
{
	CrashInitParams()
	{
		put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

	}
}
