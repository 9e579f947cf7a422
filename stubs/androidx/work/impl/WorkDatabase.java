// Stand-in for WorkManager's WorkDatabase: a type only (MultiPurposeHandler's constructor parameter).
package androidx.work.impl;

public abstract class WorkDatabase {
}
