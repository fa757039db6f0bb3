/*
 * Shows the detail_image layout titled Product and reads the ProductRangeObject passed under
 * PRODUCT_RANGE_OBJECT into a field.
 */
package de.brisatro.apps;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AppImageActivity extends AppCompatActivity {

    Context context;
    private ProductRangeObject productObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_image);
        context = this;

        productObject  = (ProductRangeObject) getIntent().getSerializableExtra("PRODUCT_RANGE_OBJECT");
        setTitle("Product");


    }
}
