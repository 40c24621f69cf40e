/*
 * A HashMap holding two entries, the given name and value, under decoded keys. Both strings are
 * also kept as fields.
 */
package app.report;

import java.util.HashMap;

import strings.StringDecoder;

final class NameValueParams extends HashMap<String, Object>
{
	final String name, value;

	NameValueParams(final String name, final String value)
	{
		this.name = name;
		this.value = value;

		put(StringDecoder.decode(new byte[]{}, ""), name);
		put(StringDecoder.decode(new byte[]{}, ""), value);

	}
}
