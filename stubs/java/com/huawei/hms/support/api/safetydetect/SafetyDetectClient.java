// Stand-in for Huawei HMS SafetyDetect (SafetyDetectClient), not the real library: HMS Core is absent, so user detection fails.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse;

public class SafetyDetectClient {
    SafetyDetectClient() {
    }

    public Task<UserDetectResponse> userDetection(String appId) {
        return Task.forException(new ApiException(SafetyDetectStatusCodes.USER_DETECT_NOT_AVAILABLE, "HMS Core not available"));
    }
}
