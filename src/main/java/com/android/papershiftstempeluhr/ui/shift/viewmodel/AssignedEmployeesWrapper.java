package com.android.papershiftstempeluhr.ui.shift.viewmodel;

import com.android.papershiftstempeluhr.api.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The employees assigned to a shift, as the details screen shows them. reallyNoAssignedEmployees
 * tells an empty result apart from a list not loaded yet.
 */
public class AssignedEmployeesWrapper {

    private List<User> assignedUsers = new ArrayList<>();

    private boolean reallyNoAssignedEmployees;

    public List<User> getAssignedUsers() {
        return assignedUsers;
    }

    public void setAssignedUsers(List<User> assignedUsers) {
        this.assignedUsers = assignedUsers;
    }

    public boolean isReallyNoAssignedEmployees() {
        return reallyNoAssignedEmployees;
    }

    public void setReallyNoAssignedEmployees(boolean reallyNoAssignedEmployees) {
        this.reallyNoAssignedEmployees = reallyNoAssignedEmployees;
    }
}
