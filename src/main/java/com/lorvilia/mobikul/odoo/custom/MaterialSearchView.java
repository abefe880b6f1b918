package com.lorvilia.mobikul.odoo.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.odoo.LayoutIds;
import com.lorvilia.mobikul.odoo.StringResources;
import com.lorvilia.mobikul.odoo.activity.BaseActivity;
import com.lorvilia.mobikul.odoo.activity.CatalogProductActivity;
import com.lorvilia.mobikul.odoo.adapter.misc.SearchHistoryAdapter;
import com.lorvilia.mobikul.odoo.adapter.misc.SearchSuggestionAdapter;
import com.lorvilia.mobikul.odoo.connection.ApiService;
import com.lorvilia.mobikul.odoo.connection.ConnectionManager;
import com.lorvilia.mobikul.odoo.connection.ResponseSubscriber;
import com.lorvilia.mobikul.odoo.ui.threading.HomePageStore;
import com.lorvilia.mobikul.odoo.databinding.ProductSearchBinding;
import com.lorvilia.mobikul.odoo.helper.ActivityHelper;
import com.lorvilia.mobikul.odoo.helper.AnimationHelper;
import com.lorvilia.mobikul.odoo.helper.CatalogHelper.CatalogProductRequestType;
import com.lorvilia.mobikul.odoo.helper.BindingAdapters;
import com.lorvilia.mobikul.odoo.model.catalog.CatalogProductResponse;
import com.lorvilia.mobikul.odoo.model.request.SearchRequest;
import com.lorvilia.mobikul.odoo.search.SearchViewActions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This holds the search action view.
 */
public class MaterialSearchView extends FrameLayout {
    // region member variables

    private Context context;
    /**
     * @boolean Indicating this is an open view.
     */
    private boolean open;

    /**
     * @String currentQuery string in the edittext.
     */
    private CharSequence currentQuery;

    /**
     * The running suggestion request; the next query cancels it.
     */
    private Disposable suggestionRequest;

    public ProductSearchBinding binding;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
    }

    /**
     * @return List<String> list of suggestions from database.
     */
    private List<String> queryHistory(String filterText) {

        // Returns at most five stored queries containing the filter text, newest first; an empty
        // filter matches every row. The context must be a BaseActivity or this cast fails.
        Cursor cursor = ((BaseActivity) context).mSqLiteDatabase.query("SEARCH_HISTORY",
                new String[]{"QUERY"},
                "QUERY LIKE ?",
                new String[]{"%" + filterText + "%"},
                null,
                null,
                "INSERT_DATE DESC",
                "5");

        List<String> history = new ArrayList<>();

        // Column lookup throws if QUERY is missing from the projection, so the projection and this
        // name must stay in step.
        while (cursor.moveToNext()) {
            history.add(cursor.getString(cursor.getColumnIndexOrThrow("QUERY")));
        }

        cursor.close();

        return history;
    }

    /**
     * @param newText New text in the editTextView.
     */
    private void updateState(CharSequence newText) {
        // Reads the live edit text rather than the argument, so the buttons follow the current
        // field content.
        this.currentQuery = binding.searchEdit.getText();

        if (!TextUtils.isEmpty(currentQuery)) {
            setVoiceVisible(false);
            setClearVisible(true);
        } else {
            setClearVisible(false);
            setVoiceVisible(true);
        }
    }

    /**
     * Show or hide the clear button.
     *
     * @param visible Set true to show the clear button.
     */
    private void setClearVisible(boolean visible) {
        binding.micButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Show or hide the voice button.
     *
     * @param visible Set true to show the voice button.
     */
    private void setVoiceVisible(boolean visible) {
        // The voice button stays hidden when voice search is unavailable, even if visible is
        // requested.
        binding.filterButton.setVisibility(visible && ActivityHelper.isVoiceSearchAvailable(context) ? VISIBLE : GONE);
    }

    /**
     * Hides the suggestion.
     */
    private void hideSuggestions() {
        binding.resultRecycler.setVisibility(GONE);
    }

    /**
     * Sets up all the necessary listeners.
     */
    private void setupListeners() {

        // Set Editor action listener.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Every editor action submits, and returning true consumes it so the keyboard action
            // is not handled again.
            submitSearch();
            return true;
        });

        binding.recyclerView.setAdapter(new SearchHistoryAdapter(context, queryHistory(""), ""));

        // Waits 500 ms after typing stops before searching, so each keystroke does not fire a
        // request.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(binding.searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>(context) {

                    @Override
                    public void onNext(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) {
                        // A newer query cancels the request of the one before, so its late answer
                        // can't replace these suggestions.
                        if (suggestionRequest != null) {
                            suggestionRequest.dispose();
                        }
                        // Requests only the first five products, from offset 0, for the suggestion
                        // list.
                        ApiService.searchProducts(MaterialSearchView.this.context, new SearchRequest(event.text().toString(), 0, 5, CatalogProductRequestType.SEARCH_QUERY))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .debounce(2, TimeUnit.SECONDS)
                                .subscribe(new ResponseSubscriber<CatalogProductResponse>(MaterialSearchView.this.context) {
                                    @Override
                                    public void onNext(CatalogProductResponse catalogProductResponse) {
                                        super.onNext(catalogProductResponse);
                                        binding.setProduct(catalogProductResponse);
                                        // The adapter is created on the first response and updated
                                        // in place afterwards, keeping the list's scroll state.
                                        if (binding.resultRecycler.getAdapter() == null) {
                                            binding.resultRecycler.setAdapter(new SearchSuggestionAdapter(MaterialSearchView.this.context, catalogProductResponse.getProducts(), event.text().toString()));
                                        } else {
                                            ((SearchSuggestionAdapter) binding.resultRecycler.getAdapter()).updateProducts(catalogProductResponse.getProducts(), event.text().toString());
                                        }

                                    }

                                    @Override
                                    public void onComplete() {
                                        binding.progressBar.setVisibility(GONE);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        binding.progressBar.setVisibility(GONE);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                        suggestionRequest = d;
                                        // The progress bar appears when the request starts and is
                                        // hidden when it completes or fails.
                                        binding.progressBar.setVisibility(VISIBLE);
                                    }
                                });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });


        // Handle changes in the query text.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {

            // Listens before the text changed.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Listens while text changed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((SearchHistoryAdapter) binding.recyclerView.getAdapter()).updateHistory(queryHistory(s.toString()), s.toString());
                // Runs after the history refresh so the clear and voice buttons match the new
                // text.
                updateState(s);
            }

            // Listens after text changed.
            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // On focus listener.
        binding.searchEdit.setOnFocusChangeListener((View view, boolean hasFocus) -> {

            if (hasFocus) {
                ActivityHelper.showKeyboard(binding.searchEdit);
                showSuggestions();
            }
        });
    }

    /**
     * Initiates the view.
     */
    private void initBinding() {
        binding = (ProductSearchBinding) DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.material_search_view, this, true);
        binding.setPresenter(new SearchViewActions(this));
    }

    /**
     * Submits the query into the searchview
     */
    private void submitSearch() {
        Editable query = binding.searchEdit.getText();

        // Blank or whitespace-only queries are ignored, so nothing is saved and no activity
        // starts.
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {

            // The query is stored before navigating so it appears in history next time.
            saveQuery(query.toString(), System.currentTimeMillis());

            Intent intent = new Intent(context, CatalogProductActivity.class);
            intent.setAction(Intent.ACTION_SEARCH);
            intent.putExtra("query", query.toString());
            intent.putExtra("CATEGORY_NAME", query.toString());
            intent.putExtra("CATALOG_PRODUCT_REQ_TYPE", CatalogProductRequestType.SEARCH_QUERY);
            context.startActivity(intent);
            // Closing clears the text, which sets an empty query.
            close();
        }
    }

    /**
     * Shows the suggestions.
     */
    private void showSuggestions() {
        binding.resultRecycler.setVisibility(VISIBLE);
    }

    /**
     * Closes the search view.
     */
    public void close() {

        // Guard keeps close idempotent; a second call would replay the animation and cancel
        // requests again.
        if (!open)
            return;

        binding.searchEdit.setText("");
        hideSuggestions();
        clearFocus();

        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On Lollipop and later the container is hidden only after the reveal animation
                // finishes, so it stays visible during the animation.
                binding.frameLayout.setVisibility(View.GONE);
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimationHelper.revealClose(binding.filterContainer, listener);
        } else {
            AnimationHelper.animateHide(binding.frameLayout);
        }

        // The flag is set before the animation ends, so open() can run again while the close
        // animation is still playing.
        open = false;
        setVisibility(GONE);
        ConnectionManager.getRequestQueue().cancelAll();
    }

    /**
     * Sets the query string to the edittext.
     *
     * @param query        Text to put into the edittext
     * @param submitSearch Submits the search if this is true.
     */
    public void setQuery(CharSequence query, boolean submitSearch) {

        if (query != null) {
            BindingAdapters.setText(binding.searchEdit, query.toString());
            binding.searchEdit.setSelection(binding.searchEdit.length());
            // A null query leaves the field and currentQuery unchanged.
            currentQuery = query;
        }

        // Submit the query
        if (submitSearch && !TextUtils.isEmpty(query)) {
            submitSearch();
        }
    }

    /**
     * Save query into the database.
     */
    public synchronized void saveQuery(String query, long insertDate) {

        // Empty queries and non-positive timestamps are not stored.
        if (TextUtils.isEmpty(query) || insertDate <= 0) {
            return;
        }

        HomePageStore homePageStore = new HomePageStore(getContext());
        SQLiteDatabase database = homePageStore.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("QUERY", query);
        contentValues.put("INSERT_DATE", insertDate);
        database.insert("SEARCH_HISTORY", null, contentValues);
        homePageStore.close();
    }

    /**
     * Returns true if this view is open otherwise returns false.
     *
     * @return boolean Returns true if this view is open otherwise returns false.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Start the voice search actvity.
     */
    public void startVoiceSearch() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(StringResources.hint_prompt));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

        // Request code 42 must match the one the host activity checks when the recognition result
        // returns; without an Activity context nothing starts.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 42);
        }
    }

    /**
     * Opens the search view.
     */
    public void open() {

        // Guard prevents listeners from being registered twice while already open.
        if (open)
            return;

        // Clearing first makes the history list show all recent queries once focus is gained.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.frameLayout.setVisibility(VISIBLE);
            AnimationHelper.revealOpen(binding.filterContainer);
        } else {
            AnimationHelper.animateShow(binding.frameLayout);
        }

        setVisibility(VISIBLE);
        // Listeners are added on the first open only (it sets the history list); on a later one the
        // text cleared above refreshes the history through them.
        if (binding.recyclerView.getAdapter() == null) {
            setupListeners();
        }
        // The buttons follow the empty field from the first open on: voice only with a recognizer.
        updateState(binding.searchEdit.getText());
        open = true;
    }
}
