/*
 * Static helpers with no shared state. The first is a permission check that combines the runtime
 * permission with its app op. Next come functions that wrap, unwrap and rethrow results passed
 * around as plain Objects: an Outcome.Failure carries a throwable and a CancelledValue carries a
 * cause. Last are readers of a zzfal request that reach the zzbdg at request.zza.zza.zzd. Each
 * reader calls hasRequest first, so a null request yields a default value instead of throwing.
 */
package app.color;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzfal;

import java.util.Objects;

//служебные функции: проверка разрешений, обработка результатов и чтение данных zzfal
public class AdRequestUtils {

    public AdRequestUtils() {
    }

    /**
     * Returns 0 when granted and -1 when the runtime permission is denied or no package can be
     * found for the uid. Returns -2 when the permission is granted but its app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int result = context.checkPermission(permission, pid, uid);
        if (result == -1) {
            return -1;
        } else {
            String op;
            // permissionToOp exists only from API 23, so older versions skip the app op check and
            // count as granted.
            if (Build.VERSION.SDK_INT >= 23) {
                op = AppOpsManager.permissionToOp(permission);
            } else {
                op = null;
            }

            // A permission with no associated app op is decided by checkPermission alone.
            if (op == null) {
                return 0;
            } else {
                // Without a package name the check falls back to the first package owned by this
                // uid.
                if (packageName == null) {
                    String[] packages = context.getPackageManager().getPackagesForUid(uid);
                    if (packages != null && packages.length > 0) {
                        packageName = packages[0];
                    } else {
                        return -1;
                    }
                }

                byte sameCaller;
                if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
                    sameCaller = 1;
                } else {
                    sameCaller = 0;
                }

                // For the calling app itself on API 29+, the op is first noted for Binder's
                // calling uid. Only if that returns 0 is it noted again for this uid with the
                // context's op package name, so both must pass.
                if (sameCaller != 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = compat.AppOpsCompat.Api29.appOpsManager(context);
                        result = compat.AppOpsCompat.Api29.noteOp(manager, op, Binder.getCallingUid(), packageName);
                        if (result == 0) {
                            result = compat.AppOpsCompat.Api29.noteOp(manager, op, uid, compat.AppOpsCompat.Api29.opPackageName(context));
                        }
                    } else {
                        result = compat.AppOpsCompat.checkOp(context, op, packageName);
                    }
                } else {
                    result = compat.AppOpsCompat.checkOp(context, op, packageName);
                }

                // Any non-zero mode from the app op check collapses to -2, so callers see only 0
                // or -2 from this branch.
                if (result != 0) {
                    result = -2;
                } else {
                    result = 0;
                }

                return result;
            }
        }
    }

    /**
     * checkParameter validates the throwable before it is boxed in an Outcome.Failure.
     */
    public static final Object wrapFailure(Throwable exception) {
        helpers.ParamChecks.checkParameter(exception, "exception");
        return new outcome.Outcome.Failure(exception);
    }

    public static final <T> Object unwrapCancellation(Object value, callbacks.ResumeCallback<? super T> callback) {
        // A CancelledValue is turned into a Failure of its cause, and any other value passes
        // through unchanged.
        return value instanceof state.CancelledValue ? wrapFailure(((state.CancelledValue)value).cause) : value;
    }

    public static final void throwIfFailed(Object value) {
        if (value instanceof outcome.Outcome.Failure) {
            // sneakyThrow lets the stored throwable escape even when it is a checked exception.
            throw sneakyThrow(((outcome.Outcome.Failure)value).exception);
        }
    }

    public static final <T> Object withCancellationHandler(Object value, functions.ImageSourceCallback<? super Throwable, outcome.VoidValue> handler) {
        Throwable failure = outcome.Outcome.failureOf(value);
        // When failureOf finds a throwable, the value becomes a CancelledValue(failure, false, 2).
        // Otherwise a non-null handler is attached through a HandledValue, and with a null handler
        // the value is returned as is.
        return failure == null ? (handler != null ? (Object)(new state.HandledValue(value, handler)) : value) : (Object)(new state.CancelledValue(failure, false, 2));
    }


    public static boolean hasSignals(zzfal request) {
        boolean result;
        if (hasRequest(request)) {
            zzbdg params = request.zza.zza.zzd;
            // Result is true when either zzs or zzx is set, and false when both are null.
            if (params.zzs == null && params.zzx == null) {
                result = false;
            } else {
                result = true;
            }

            return result;
        } else {
            return false;
        }
    }

    public static String getRequestString(zzfal request) {
        String result;
        if (hasRequest(request)) {
            // A null request gives an empty string rather than null.
            result = request.zza.zza.zzd.zzp;
        } else {
            result = "";
        }

        return result;
    }

    public static String getQueryInfoType(zzfal request) {
        String fallback = "unspecified";
        if (hasRequest(request)) {
            Bundle extras = request.zza.zza.zzd.zzc;
            String queryInfoType;
            // A missing bundle, or a missing or empty query_info_type key, ends at the unspecified
            // fallback.
            if (extras == null) {
                queryInfoType = fallback;
            } else {
                queryInfoType = extras.getString("query_info_type");
            }

            if (!TextUtils.isEmpty(queryInfoType)) {
                // Known requester types shrink to their digit, for example requester_type_3 gives
                // 3. Any other non-empty value, such as custom, is returned unchanged.
                switch (queryInfoType) {
                    case "requester_type_0":
                        return "0";
                    case "requester_type_1":
                        return "1";
                    case "requester_type_2":
                        return "2";
                    case "requester_type_3":
                        return "3";
                    case "requester_type_4":
                        return "4";
                    case "requester_type_5":
                        return "5";
                    case "requester_type_6":
                        return "6";
                    default:
                        return queryInfoType;
                }
            } else {
                return fallback;
            }
        } else {
            return "unspecified";
        }
    }

    public static boolean hasRequest(zzfal request) {
        return request != null;
    }

    // пробросит исключение без объявления throws
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
