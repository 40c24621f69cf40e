package app.report;

import java.util.HashMap;

import strings.StringDecoder;

final class InitParams2 extends HashMap<String, Object>
{
	InitParams2()
	{
		put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

	}
}
