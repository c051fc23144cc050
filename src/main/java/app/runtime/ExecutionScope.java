package app.runtime;

import shared.AuthCallback;
import shared.AuthStep;
import shared.Conversions;
import shared.EllipticCurveChecks;
import shared.JsonRequest;
import shared.LinkRequest;
import shared.PointFormat;
import shared.ResultCallback;
import shared.ScopeChecks;
import shared.TokenResponse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import collection.ArrayKeyMap;
import collection.HashArrayMap;
import collection.LongKeyArray;

import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;

import core.TimeSource;
import crash.StackTraceTrimmer;
import instanceid.TokenResult;

import measurement.ArrayValue;
import measurement.CallValue;
import measurement.ExpressionValue;
import measurement.NumberValue;
import measurement.PlatformModule;
import measurement.RequireFunction;
import measurement.ReturnValue;
import measurement.Statement;
import measurement.Value;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import pools.Pool;
import quad.InnerPart;
import quad.OuterPart;
import script.Evaluator;
import solver.ObjectPool;
import solver.Variable;

import tasks.PendingTask;
import tasks.PendingTasks;
import tasks.ResultContinuation;

import worker.TrackerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four untyped slots mean different things depending on which constructor built the object.
 * Each method casts them to the types one constructor stores, so calling it on an object built by
 * another constructor fails with ClassCastException.
 */
public class ExecutionScope implements AuthCallback, AuthStep, JsonRequest, ResultContinuation {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public static ExecutionScope instance;

    /**
     * Mode 2 sets up the node pool and edge map used by addNode, sortTopologically, getList and
     * setList. Mode 3 sets up maps and sparse arrays, and mode 8 sets up the script runtime. Any
     * other value gives three pools of 256 and a 32-slot Variable array.
     */
    public ExecutionScope(int i) {
        if (i != 2) {
            if (i != 3) {
                if (i != 8) {
                    this.first = new ObjectPool<>(256, 0);
                    this.second = new ObjectPool<>(256, 0);
                    this.third = new ObjectPool<>(256, 0);
                    this.fourth = new Variable[32];
                    return;
                }
                // Builds a parentless root scope and keeps a child of it in second. Names defined
                // on the root are reachable from the child through the parent chain.
                Evaluator evaluator = new Evaluator(17);
                this.first = evaluator;
                ExecutionScope root = new ExecutionScope((ExecutionScope) null, evaluator);
                this.third = root;
                this.second = root.createChild();
                TimeSource source = new TimeSource(21);
                this.fourth = source;
                ((ExecutionScope) this.third).setValue("require", new RequireFunction(source));
                // The platform module goes into the modules map of the same source that
                // RequireFunction was given, so require can resolve it even though it is added
                // afterwards.
                TimeSource modulesSource = (TimeSource) this.fourth;
                Callable callable = PlatformModule::new;
                ((Map) modulesSource.modules).put("internal.platform", callable);
                ((ExecutionScope) this.third).setValue("runtime.counter", new NumberValue(0.0));
                return;
            }
            this.first = new HashArrayMap<>();
            this.second = new SparseArray<>();
            this.third = new LongKeyArray<>(10);
            this.fourth = new HashArrayMap<>();
            return;
        }
        this.first = new ObjectPool<>(10, 1);
        this.second = new ArrayKeyMap<>();
        this.third = new ArrayList<>();
        this.fourth = new HashSet<>();
    }

    public ExecutionScope(Context context, TrackerConfig config) {
        Context applicationContext = context.getApplicationContext();
        // Trackers get the application context, so the shared instance holds no reference to the
        // caller's own context.
        this.first = new BatteryNotLowTracker(applicationContext, config);
        this.second = new StorageNotLowTracker(applicationContext, config);
        this.third = new NetworkStateTracker(applicationContext, config);
        this.fourth = new BatteryChargingTracker(applicationContext, config);
    }

    /**
     * Only the first call creates the instance; context and config passed on later calls are
     * ignored.
     */
    public static synchronized ExecutionScope getInstance(Context context, TrackerConfig config) {
        ExecutionScope scope;
        synchronized (ExecutionScope.class) {
            if (instance == null) {
                instance = new ExecutionScope(context, config);
            }
            scope = instance;
        }
        return scope;
    }

    /**
     * A null parent makes this a root scope. The third slot holds the variables. Keys in the
     * fourth slot are never written by setValue or setLocalValue.
     */
    public ExecutionScope(ExecutionScope parent, Evaluator evaluator) {
        this.third = new HashMap();
        this.fourth = new HashMap();
        this.first = parent;
        this.second = evaluator;
    }

    public void addNode(Object node) {
        // An existing entry is left alone so its edge list is not replaced by null.
        if (((ArrayKeyMap) this.second).indexOfKey(node) >= 0) {
            return;
        }
        ((ArrayKeyMap) this.second).put(node, null);
    }

    public ExecutionScope(ECPublicKey publicKey, byte[] bytes, String label, int mode, PointFormat pointFormat) throws GeneralSecurityException {
        // Rejects a public key whose point is not on its curve, with GeneralSecurityException,
        // before anything is stored.
        EllipticCurveChecks.checkPointOnCurve(publicKey.getW(), publicKey.getParams().getCurve());
        this.first = new TimeSource(publicKey);
        this.third = bytes;
        this.second = label;
        this.fourth = pointFormat;
    }

    public ExecutionScope(String pendingCredential, String sessionInfo, String code) {
        com.google.android.gms.common.internal.f.e("phone");
        // toJson requires this first slot to be non-null.
        this.first = "phone";
        com.google.android.gms.common.internal.f.e(pendingCredential);
        this.second = pendingCredential;
        this.third = sessionInfo;
        this.fourth = code;
    }

    public ExecutionScope(FirebaseInstanceId firebaseInstanceId, String entity, String scope, String id) {
        this.first = firebaseInstanceId;
        this.second = entity;
        this.third = scope;
        this.fourth = id;
    }

    /**
     * Layout used by handle and onError: provider id, credential, result callback, then source.
     */
    public ExecutionScope(TimeSource source, String providerId, String credential, ResultCallback callback) {
        this.fourth = source;
        this.first = providerId;
        this.second = credential;
        this.third = callback;
    }

    public ExecutionScope(OuterPart outerStart, OuterPart outerEnd, InnerPart innerStart, InnerPart innerEnd) {
        this.first = outerStart;
        this.second = outerEnd;
        this.third = innerStart;
        this.fourth = innerEnd;
    }

    public ExecutionScope(Throwable throwable, StackTraceTrimmer trimmer) {
        this.first = throwable.getLocalizedMessage();
        this.second = throwable.getClass().getName();
        this.third = trimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Causes become nested scopes, one level per link in the cause chain, ending in null.
        this.fourth = cause != null ? new ExecutionScope(cause, trimmer) : null;
    }

    @Override
    public void onError(String message) {
        // Valid only on objects from the provider constructor, where the third slot is the
        // callback.
        Status status = Conversions.toStatus(message);
        ((ResultCallback) this.third).onFailure(status);
    }

    @Override
    public void handle(Object obj) {
        TokenResponse response = (TokenResponse) obj;
        // The id token from the response is combined with the stored provider id and credential,
        // and this object is passed on as the continuation.
        LinkRequest request = new LinkRequest();
        String idToken = response.idToken;
        com.google.android.gms.common.internal.f.e(idToken);
        request.idToken = idToken;
        request.setProviderId((String) this.first);
        request.setCredential((String) this.second);
        TimeSource.submitRequest((TimeSource) this.fourth, (ResultCallback) this.third, response, request, this);
    }

    /**
     * Depth-first post-order: a node is appended only after everything on its edge list. So A→B
     * and B→C yield [C, B, A]. marked holds the nodes on the current path, and reaching one again
     * means a cycle. Nodes already in result are skipped.
     */
    public void sortTopologically(Object node, ArrayList result, HashSet marked) {
        if (!result.contains(node)) {
            if (!marked.contains(node)) {
                marked.add(node);
                ArrayList edges = (ArrayList) ((ArrayKeyMap) this.second).getOrDefault(node, null);
                if (edges != null) {
                    int size = edges.size();
                    for (int i = 0; i < size; i++) {
                        sortTopologically(edges.get(i), result, marked);
                    }
                }
                marked.remove(node);
                result.add(node);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    public ArrayList getList() {
        ArrayList list = (ArrayList) ((Pool) this.first).acquire();
        // Falls back to a new list when the pool has none to hand out.
        return list == null ? new ArrayList() : list;
    }

    public void setList(ArrayList list) {
        // Cleared before release so getList always hands out an empty list.
        list.clear();
        ((Pool) this.first).release(list);
    }

    /**
     * Returns the value of the last statement, or UNDEFINED when there are none.
     */
    public Value execute(ExecutionScope scope, Statement... statements) {
        Value result = Value.UNDEFINED;
        for (Statement statement : statements) {
            result = Conversions.toValue(statement);
            ScopeChecks.verify((ExecutionScope) this.third);
            // Unresolved results are evaluated once more in the given scope
            if (result instanceof ExpressionValue || result instanceof CallValue) {
                result = ((Evaluator) this.first).evaluate(scope, result);
            }
        }
        return result;
    }

    public Value evaluate(Value value) {
        return ((Evaluator) this.second).evaluate(this, value);
    }

    /**
     * Stops at the first ReturnValue and passes it back unchanged so the caller can tell a return
     * happened. An empty block yields UNDEFINED.
     */
    public Value executeBlock(ArrayValue block) {
        Value result = Value.UNDEFINED;
        Iterator<Integer> indices = block.indices();
        while (indices.hasNext()) {
            int index = indices.next().intValue();
            result = ((Evaluator) this.second).evaluate(this, block.get(index));
            if (result instanceof ReturnValue) {
                break;
            }
        }
        return result;
    }

    public boolean hasKey(String key) {
        if (((Map) this.third).containsKey(key)) {
            return true;
        }
        ExecutionScope parent = (ExecutionScope) this.first;
        if (parent != null) {
            return parent.hasKey(key);
        }
        return false;
    }

    /**
     * When the key is not local but an ancestor defines it, the ancestor's binding is updated.
     * Otherwise the key is bound here. Keys listed in this scope's fourth slot are silently
     * ignored, and a null value removes the local binding.
     */
    public void setValue(String key, Value value) {
        if (!((Map) this.third).containsKey(key)) {
            ExecutionScope parent = (ExecutionScope) this.first;
            // A key already defined in an enclosing scope is updated there
            if (parent != null && parent.hasKey(key)) {
                ((ExecutionScope) this.first).setValue(key, value);
                return;
            }
        }
        if (((Map) this.fourth).containsKey(key)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(key);
            return;
        }
        ((Map) this.third).put(key, value);
    }

    /**
     * Always binds in this scope and shadows any ancestor. Protected keys are ignored, and null
     * removes the binding.
     */
    public void setLocalValue(String key, Value value) {
        if (!((Map) this.fourth).containsKey(key)) {
            if (value == null) {
                ((Map) this.third).remove(key);
            } else {
                ((Map) this.third).put(key, value);
            }
        }
    }

    /**
     * The nearest scope defining the key wins. A key missing from the whole chain throws
     * IllegalArgumentException "<key> is not defined".
     */
    public Value getValue(String key) {
        if (((Map) this.third).containsKey(key)) {
            return (Value) ((Map) this.third).get(key);
        }
        ExecutionScope parent = (ExecutionScope) this.first;
        if (parent != null) {
            return parent.getValue(key);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{key}));
    }

    public ExecutionScope createChild() {
        return new ExecutionScope(this, (Evaluator) this.second);
    }

    @Override
    public PendingTask fetchToken(Object obj) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.first;
        String entity = (String) this.second;
        String scope = (String) this.third;
        String id = (String) this.fourth;
        String token = (String) obj;
        com.google.firebase.iid.c_2 store = FirebaseInstanceId.j;
        String instancePrefix = firebaseInstanceId.h();
        String version = firebaseInstanceId.c.a();
        // Writes to the shared store are done under its lock so concurrent token saves do not
        // interleave. commit writes synchronously. When the encoded entry is null nothing is
        // saved, but the returned result still carries the token.
        synchronized (store) {
            String encoded = com.google.firebase.iid.c_2.a_2.a(token, version, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.b(instancePrefix, entity, scope), encoded);
                edit.commit();
            }
        }
        return PendingTasks.completed(new TokenResult(id, token));
    }

    @Override
    public String toJson() throws JSONException {
        // mfaProvider is always 1. sessionInfo and code are left out when null, so
        // phoneVerificationInfo may be an empty object, but it is always present.
        JSONObject request = new JSONObject();
        Objects.requireNonNull((String) this.first);
        request.put("mfaProvider", 1);
        request.put("mfaPendingCredential", (String) this.second);
        JSONObject verificationInfo = new JSONObject();
        String sessionInfo = (String) this.third;
        if (sessionInfo != null) {
            verificationInfo.put("sessionInfo", sessionInfo);
        }
        String code = (String) this.fourth;
        if (code != null) {
            verificationInfo.put("code", code);
        }
        request.put("phoneVerificationInfo", verificationInfo);
        return request.toString();
    }
}
