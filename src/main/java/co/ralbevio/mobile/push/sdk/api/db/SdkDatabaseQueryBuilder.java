package co.ralbevio.mobile.push.sdk.api.db;

public interface SdkDatabaseQueryBuilder {

    String getTables();

    SdkDatabaseCursor query(SdkDatabase db, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder);

    SdkDatabaseCursor query(SdkDatabase db, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit);

    void setDistinct(boolean distinct);

    void setTables(String tables);
}
