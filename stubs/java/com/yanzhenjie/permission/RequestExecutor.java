// Stand-in for AndPermission (com.yanzhenjie.permission), written from this project's calls.
package com.yanzhenjie.permission;

/**
 * Handed to a Rationale: execute asks the system, cancel gives up and reports the denial.
 */
public interface RequestExecutor {

    void execute();

    void cancel();
}
