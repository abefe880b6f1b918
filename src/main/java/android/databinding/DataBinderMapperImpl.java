package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own mapper, the one the data binding runtime creates first. It binds no layout itself
 * and hands on to the mappers of the app's two layout sets: the shop's and the marketplace's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Always null: this mapper binds no layout of its own, so every lookup is left to the mappers
    // returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.lorvilia.mobikul.odoo.DataBinderMapperImpl());
    result.add(new com.lorvilia.mobikul.marketplace.odoo.DataBinderMapperImpl());
    return result;
  }
}
