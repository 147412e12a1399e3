/*
 * Accumulates column descriptions for a table and writes them out as nested brace-delimited text.
 * addColumn appends caption, unit, type and data to four parallel lists and bumps columnCount, so
 * index i in each list describes column i. appendTo then walks those indices in insertion order.
 * The row count and auxiliary row bounds are only echoed and never checked against the column
 * data.
 */
package com.ixnebex.util;

import java.util.ArrayList;
import java.util.List;

public class DataTable {
    private final List captions;
    private int columnCount;
    private final List data;
    private final int rowCount;
    private final int rowsAuxEnd;
    private final int rowsAuxStart;
    private final String tableName;
    private final List types;
    private final List units;

    public DataTable(String tableName, int rowCount, int rowsAuxStart, int rowsAuxEnd) {
        this.captions = new ArrayList();
        this.units = new ArrayList();
        this.types = new ArrayList();
        this.data = new ArrayList();
        this.tableName = tableName;
        this.rowCount = rowCount;
        this.rowsAuxStart = rowsAuxStart;
        this.rowsAuxEnd = rowsAuxEnd;
        this.columnCount = 0;
    }

    public void addColumn(String caption, String unit, String type, String columnData) {
        this.columnCount += 1;
        this.captions.add(caption);
        this.units.add(unit);
        this.types.add(type);
        this.data.add(columnData);
    }

    /**
     * Values are appended verbatim with no escaping. One column A with unit s, type int and data
     * 1,2,3, in a three-row table t with zero auxiliary rows, yields
     * gtable{v{1}name{t}dim{3,1}nRowsAuxStart{0}nRowsAuxEnd{0}col0{caption{A}unit{s}type{int}data{1,2,3}}}.
     */
    public void appendTo(StringBuilder builder) {
        builder.append("gtable{");
        builder.append("v{1}");
        builder.append("name{").append(this.tableName).append("}");
        builder.append("dim{").append(this.rowCount).append(",").append(this.columnCount).append("}");
        builder.append("nRowsAuxStart{").append(this.rowsAuxStart).append("}");
        builder.append("nRowsAuxEnd{").append(this.rowsAuxEnd).append("}");

        for(int column = 0; column < this.columnCount; ++column) {
            builder.append("col").append(column);
            builder.append("{caption{").append((String)this.captions.get(column)).append("}");
            builder.append("unit{").append((String)this.units.get(column)).append("}");
            builder.append("type{").append((String)this.types.get(column)).append("}");
            builder.append("data{").append((String)this.data.get(column)).append("}}");
        }

        builder.append("}");
    }
}
