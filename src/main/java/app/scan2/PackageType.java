package app.scan2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holder for one analyzed package. status starts at 0. toString leaves out jsonArray, flagged and
 * label.
 */
public class PackageType {

    public String packageName = null;

    public int status = 0;

    public JSONObject jsonManifest = null;
    public String fileMd5 = null;
    public JSONArray jsonArray = null;
    public boolean flagged;
    public String label;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("PackageType: ")
                .append("sName: ")
                .append(packageName)
                .append("; sStatus: ")
                .append(status)
                .append("; jsnMandH: ")
                .append(jsonManifest)
                .append("; fileMD5: ")
                .append(fileMd5);
        return sb.toString();

    }

}
