/*
 * Coroutine body shared by three suspend lambdas, selected by caseId and run on the stored
 * receiver. Case 0 hashes a string with the MessageDigest registered in Koin and splits the
 * upper-case hex digest into a five-character prefix and the rest. Case 1 reports whether the
 * active network has validated internet access. Case 2 prepares a TaskActivity and opens
 * MultiPwdActivity with a scene transition. invoke builds a fresh instance through create and runs
 * it at once, so each call gets its own continuation carrying this receiver.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.password.monitor.activities.MultiPwdActivity;

import java.security.MessageDigest;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class MultiTaskContinuation extends SuspendLambda implements Function2 {
    public final int caseId;
    public final Object receiver;

    public MultiTaskContinuation(Object receiver, Continuation suspension, int caseId) {
        super(2, suspension);
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // Cases 0 and 1 return the body's result, while case 2 always returns Unit.
                return ((MultiTaskContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultiTaskContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            default:
                ((MultiTaskContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Continuation suspension, Object obj) {
        switch (this.caseId) {
            case 0:
                // The receiver is cast to the type its case expects, so a mismatched receiver
                // fails here with ClassCastException.
                return new MultiTaskContinuation((String) this.receiver, suspension, 0);
            case 1:
                return new MultiTaskContinuation((Context) this.receiver, suspension, 1);
            default:
                return new MultiTaskContinuation((TaskActivity) this.receiver, suspension, 2);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                // Rethrows if the resumed value carries a failure, rather than running the body.
                Results.throwOnFailure(obj);
                KoinApplication koinApplication = KoinContext.koinApplication;
                // Without a started Koin application there is no registry to supply the digest, so
                // an error is logged and null returned.
                if (koinApplication != null) {
                    MessageDigest messageDigest = (MessageDigest) koinApplication.globals.registry.get(Reflection.getOrCreateKotlinClass(MessageDigest.class));
                    byte[] bytes = ((String) this.receiver).getBytes(Charsets.UTF_8);
                    byte[] digest = messageDigest.digest(bytes);
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    int length = digest.length;
                    int i = 0;
                    int i2 = 0;
                    // Each byte becomes two lowercase hex digits without sign extension. For
                    // example, bytes 0x0A and 0xFF give 0aff, later upper-cased to 0AFF.
                    while (i < length) {
                        int i3 = i2 + 1;
                        byte b = digest[i];
                        if (i2 > 0) {
                            sb.append("");
                        }
                        sb.append(String.format("%02x", b));
                        i++;
                        i2 = i3;
                    }
                    sb.append("");
                    String upperCase = sb.toString().toUpperCase(Locale.ROOT);
                    // The first five hex characters are the range prefix and the rest is the suffix
                    // that the range lists, e.g. 5 and 35 characters of a 40-character hash.
                    return new Credentials(StringsKt.take(upperCase, 5), StringsKt.drop(upperCase, 5));
                }
                Logger.error("KoinApplication has not been started");
                return null;
            case 1:
                Results.throwOnFailure(obj);
                // Only the active network is checked, and null capabilities yield false.
                Object systemService = ((Context) this.receiver).getSystemService("connectivity");
                ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Internet and validated are both required. From Android P on, the network
                    // must also not be suspended; below P that check is skipped.
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED));
                }
                return false;
            default:
                Results.throwOnFailure(obj);
                TaskActivity taskActivity = (TaskActivity) this.receiver;
                // prepare runs before the new activity is started.
                taskActivity.prepare();
                // The host activity serves as both the intent's context and the source of the
                // scene transition.
                taskActivity.startActivity(new Intent(taskActivity.getHostActivity(), MultiPwdActivity.class), ActivityOptions.makeSceneTransitionAnimation(taskActivity.getHostActivity()).toBundle());
                return Unit.INSTANCE;
        }
    }
}
