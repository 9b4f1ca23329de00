package shared;

import org.json.JSONObject;

public interface JsonConverter {
    /**
     * Turns a JSON object into an Object the implementer chooses.
     */
    Object toStream(JSONObject json);
}
