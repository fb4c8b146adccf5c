/*
 * Maps a JSON object onto a Java object by reflection. Construction comes first, so any value set
 * by the constructor is then overwritten from the JSON.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * Builds an object of the type through its first public constructor (zero and null arguments),
 * then sets each declared field from the JSON key of the same name.
 */
public final class JsonConverter {

	public final Object fromJson(String json, Class type) throws Exception {
		JSONObject object = new JSONObject(json);
		Constructor constructor = type.getConstructors()[0];
		Class[] parameters = constructor.getParameterTypes();
		Object[] args = new Object[parameters.length];
		for (int i = 0; i < parameters.length; i++)
			args[i] = parameters[i] == int.class ? Integer.valueOf(0) : null;
		Object result = constructor.newInstance(args);
		Field[] fields = type.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			fields[i].setAccessible(true);
			// JSONObject.get throws JSONException when a key is missing, so every declared field
			// needs a same-named key, static fields included.
			fields[i].set(result, object.get(fields[i].getName()));
		}
		return result;
	}
}
