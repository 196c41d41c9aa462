package unnamed;

/** A database write run inside a transaction; case 8 stores a preference. */
public final class Transaction implements Runnable {
    public final int caseId;
    public final PreferenceDao dao;
    public final Preference preference;

    public Transaction(int caseId, PreferenceDao dao, Preference preference) {
        this.caseId = caseId;
        this.dao = dao;
        this.preference = preference;
    }

    @Override
    public void run() {
        // caseId is not read; every run inserts the preference.
        dao.insertPreference(preference);
    }
}
