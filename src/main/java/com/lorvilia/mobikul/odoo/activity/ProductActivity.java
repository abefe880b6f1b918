package com.lorvilia.mobikul.odoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.ViewIds;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.databinding.ProductBinding;
import com.lorvilia.mobikul.odoo.model.generic.AttributeData;
import com.lorvilia.mobikul.odoo.model.generic.AttributeOptionData;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.productaction.ProductActionPresenter;
import com.lorvilia.mobikul.odoo.productaction.ReviewActionPresenter;
import com.lorvilia.mobikul.odoo.ui.product.ProductImagePagerAdapter;
import com.lorvilia.mobikul.odoo.ui.threading.UiDispatcher;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A product's screen (extras PRODUCT_ID: the product's template id, PRODUCT_NAME: the title until
 * the product has come): pictures, name, prices, stock, description, rating, seller, a picker for
 * each attribute of a product with variants, quantity, wishlist, add to bag and buy now. The
 * product is loaded from the server each time the screen comes to the front (the review screens
 * call onResume to show a new review). The reviews list, the review form and the full-size
 * pictures open over it in the container. A guest sent to sign in from add to bag (1001), buy now
 * (1002) or write a review (1006) goes on with that step once signed in.
 */
public class ProductActivity extends BaseActivity {

    public ProductBinding mBinding;

    private String productId;
    /**
     * This is made again from each loaded product. It stays null until the first product has come.
     */
    private ReviewActionPresenter reviewActionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_product);
        setSupportActionBar(mBinding.toolbar);
        showBackButton(true);
        productId = getIntent().getStringExtra("PRODUCT_ID");
        String productName = getIntent().getStringExtra("PRODUCT_NAME");
        setTitle(productName);
        mBinding.setTitle(productName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the screen returns to the front, the product is reloaded and all pickers are
        // rebuilt. Any choice made is lost and each attribute goes back to its first value.
        loadProduct();
    }

    private void loadProduct() {
        ApiService.getProductData(this, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ProductData>(this) {
                    @Override
                    public void onNext(ProductData product) {
                        super.onNext(product);
                        showProduct(product);
                    }
                });
    }

    private void showProduct(ProductData product) {
        // The review presenter works on the product's template id.
        reviewActionPresenter = new ReviewActionPresenter(this, product.getTemplateId());
        mBinding.setProduct(product);
        mBinding.setPresenter(new ProductActionPresenter(this, product));
        mBinding.setProductPresenter(reviewActionPresenter);
        mBinding.viewPag.setAdapter(new ProductImagePagerAdapter(this, product.getImages()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPag);
        showAttributes(product);
        // Kept in the local store as an opened product.
        new UiDispatcher(this, product);
    }

    /**
     * One picker per attribute in the attributes container, tagged with the attribute's type and
     * id as ProductActionPresenter and ProductWishlistHandler look them up: radio buttons (each
     * tagged with its value id) for "color" and "radio", a spinner listing the values in their
     * order for "select" and "hidden" (hidden: not shown). The first value starts chosen.
     */
    private void showAttributes(ProductData product) {
        // Emptied first because this runs on every load; otherwise the pickers would pile up.
        mBinding.toolbarContainer.removeAllViews();
        for (AttributeData attribute : product.getAttributes()) {
            // The type joined with the id, e.g. "radio" with id 12 gives "radio12".
            String tag = attribute.getType() + attribute.getAttributeId();
            // A type not listed here gets no picker.
            switch (attribute.getType()) {
                case "color":
                case "radio": {
                    addLabel(attribute);
                    RadioGroup radioGroup = new RadioGroup(this);
                    radioGroup.setOrientation(LinearLayout.HORIZONTAL);
                    radioGroup.setTag(tag);
                    for (AttributeOptionData option : attribute.getAttributeOptionDatas()) {
                        RadioButton radioButton = new RadioButton(this);
                        // RadioGroup.check works by view id, so each button needs a unique id.
                        radioButton.setId(View.generateViewId());
                        radioButton.setTag(option.getValueId());
                        radioButton.setText(option.getName());
                        radioGroup.addView(radioButton);
                    }
                    // An attribute without values gets an empty group with nothing checked.
                    if (radioGroup.getChildCount() > 0) {
                        radioGroup.check(radioGroup.getChildAt(0).getId());
                    }
                    mBinding.toolbarContainer.addView(radioGroup);
                    break;
                }
                case "select":
                case "hidden": {
                    List<String> names = new ArrayList<>();
                    for (AttributeOptionData option : attribute.getAttributeOptionDatas()) {
                        names.add(option.getName());
                    }
                    // A new spinner shows position 0, the first value.
                    AppCompatSpinner spinner = new AppCompatSpinner(this, null);
                    spinner.setTag(tag);
                    spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
                    // A hidden spinner is still added to the container, so its value can be read
                    // by tag; it gets no label.
                    if (attribute.getType().equals("hidden")) {
                        spinner.setVisibility(View.GONE);
                    } else {
                        addLabel(attribute);
                    }
                    mBinding.toolbarContainer.addView(spinner);
                    break;
                }
            }
        }
    }

    private void addLabel(AttributeData attribute) {
        TextView label = new TextView(this);
        label.setText(attribute.getName());
        mBinding.toolbarContainer.addView(label);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in leaves the screen as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // false means add to bag; true (below) means buy now.
                mBinding.getPresenter().addToBag(false);
                break;
            case 1002:
                mBinding.getPresenter().addToBag(true);
                break;
            case 1006:
                reviewActionPresenter.openReviewsScreen();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search menu item opens the search view instead of leaving the screen.
        if (item.getItemId() == ViewIds.menu_item_search) {
            mBinding.searchView.open();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first.
        if (mBinding.searchView.isOpen()) {
            mBinding.searchView.close();
        } else {
            super.onBackPressed();
        }
    }
}
