/*
 * Plain mutable record for one analyzed package's name, status, JSON details, hash and extra
 * fields, with all fields public and no behavior beyond toString.
 */
package app.scan2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holder for one analyzed package. status starts at 0. toString leaves out extraInfo, isInstalled and
 * path.
 */
public class PackageType {

    public String name = null;

    public int status = 0;

    public JSONObject details = null;
    public String hash = null;
    public JSONArray extraInfo = null;
    public boolean isInstalled;
    public String path;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The labels sName, sStatus, jsnMandH and fileMD5 are fixed text; details is printed
        // through its own toString, and null fields show as null.
        sb.append("PackageType: ")
                .append("sName: ")
                .append(name)
                .append("; sStatus: ")
                .append(status)
                .append("; jsnMandH: ")
                .append(details)
                .append("; fileMD5: ")
                .append(hash);
        return sb.toString();

    }

}
