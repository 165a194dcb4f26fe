/*
 * Keeps the ids of work specs that the subclass matches, adds itself to or removes itself from the
 * shared tracker depending on whether any matched, and passes the latest constraint value to an
 * owner that is cast to ConstraintController. Until updateConstraints has stored at least one id
 * and an owner is set, notifyOwner returns without reporting.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;
import trackers.ConstraintTrackers;
import workconstraints.ConstraintController;
import workconstraints.ConstraintListener;

public abstract class ConstraintTracker<T> implements ConstraintListener<T> {

    public final List<String> workSpecIds = new ArrayList<>();

    public Owner owner;
    public T value;

    public ConstraintTrackers<T> tracker;

    public ConstraintTracker(ConstraintTrackers<T> tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onConstraintChanged(T t) {
        value = t;
        notifyOwner(owner, value);
    }

    public void updateConstraints(Iterable<WorkSpec> pelreNor){
        // Clearing first keeps ids from an earlier call from lingering, so an empty input leaves
        // the list empty and removes this tracker.
        workSpecIds.clear();
        for(WorkSpec workSpec : pelreNor){
            if(matchesWorkSpec(workSpec)){
                workSpecIds.add(workSpec.id);
            }
        }
        if(workSpecIds.isEmpty()) {
            tracker.remove(this);
        }else {
            tracker.add(this);
        }
        notifyOwner(owner, value);
    }

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public abstract boolean isMet(T value);

    public interface Owner{

    }

    public final void notifyOwner(Owner owner, T value){
        if(workSpecIds.isEmpty() || owner == null){
            return;
        }
        if(value == null || isMet(value)){
            ((ConstraintController)owner).onConstraintsNotMet(workSpecIds);

        }else{
            ((ConstraintController)owner).onConstraintsMet(workSpecIds);
        }
    }
}
