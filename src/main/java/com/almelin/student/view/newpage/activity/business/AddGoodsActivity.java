/*
 * Builds a product form that starts either empty or prefilled from a JSON string in the intent.
 * initView parses the JSON and creates the views along with an empty spinner adapter.
 * initEventData then creates the presenter and fills the fields, and loadData fetches the
 * categories and reselects the product's own one. Each step needs the presenter and adapter made
 * by the earlier ones. On save the form checks the name, price and category, submits every field
 * through the presenter and closes only on success.
 */
package com.almelin.student.view.newpage.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.business.bean.ManagesShoopingBean;
import com.almelin.student.view.newpage.ali.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加（type 0）或修改（type 1，details 为商品的 JSON）一件商品：名称、图片地址、分类、售价、原价、
 * 单位、库存、排序、介绍、是否上架、是否平台推荐。保存后关闭，ManageActivity 回来时重新加载。
 */
public class AddGoodsActivity extends AppBaseActivity {

    private EditText edit_name, edit_img, edit_price, edit_old_price, edit_unit, edit_stock, edit_sort, edit_desc;
    private Spinner spinner_type;
    private CheckBox check_sale, check_recommend;
    private TextView text_save;

    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Holds the category beans in the same order as the names in typeAdapter, so one spinner
     * position indexes both lists; loadData clears and refills them together to keep that match.
     */
    private List<MangeClassBean> types = new ArrayList<>();
    private ArrayAdapter<String> typeAdapter;

    /**
     * 0 means add and 1 means edit. A product is parsed only when type is 1 and the details string
     * is non-empty, so type 1 without details behaves as an add.
     */
    private int type;
    /**
     * 修改时的商品；添加时为 null。
     */
    private ManagesShoopingBean goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, which means add mode.
        type = getIntent().getIntExtra("type", 0);
        String details = getIntent().getStringExtra("details");
        if (type == 1 && !TextUtils.isEmpty(details)) {
            // The parsed product decides the title and, later, the prefilled fields and the
            // preselected category.
            goods = new Gson().fromJson(details, ManagesShoopingBean.class);
        }
        initTitle(goods == null ? "添加商品" : "修改商品");

        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_img = (EditText) findViewById(R.id.edit_img);
        edit_price = (EditText) findViewById(R.id.edit_price);
        edit_old_price = (EditText) findViewById(R.id.edit_old_price);
        edit_unit = (EditText) findViewById(R.id.edit_unit);
        edit_stock = (EditText) findViewById(R.id.edit_stock);
        edit_sort = (EditText) findViewById(R.id.edit_sort);
        edit_desc = (EditText) findViewById(R.id.edit_desc);
        spinner_type = (Spinner) findViewById(R.id.spinner_type);
        check_sale = (CheckBox) findViewById(R.id.check_sale);
        check_recommend = (CheckBox) findViewById(R.id.check_recommend);
        text_save = (TextView) findViewById(R.id.text_save);

        // The adapter starts with an empty list so the spinner can be attached before loadData
        // fills it; add and clear then change the adapter's own list.
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<String>());
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(typeAdapter);
    }

    @Override
    public void initEventData() {
        // The presenter is created here, so neither loadData nor save may run before this method.
        homeCoursePresenter = new HomeCoursePresenter();
        if (goods != null) {
            edit_name.setText(goods.getName());
            edit_img.setText(goods.getImg());
            edit_price.setText(goods.getPriceLs());
            edit_old_price.setText(goods.getPriceJ());
            edit_unit.setText(goods.getUnit());
            edit_stock.setText(goods.getStock());
            edit_sort.setText(goods.getSort());
            edit_desc.setText(goods.getIntroduce());
            // Any status other than "0", including null, leaves the on-sale box checked; for
            // example "1" checks it and "0" clears it.
            check_sale.setChecked(!"0".equals(goods.getStatus()));
            // Only the exact string "1" checks the recommend box; null or "0" leaves it clear.
            check_recommend.setChecked("1".equals(goods.getIsJptj()));
        } else {
            // A new product defaults to on sale, and its recommend box stays unchecked.
            check_sale.setChecked(true);
        }
    }

    @Override
    public void bindEvent() {
        text_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void loadData() {
        homeCoursePresenter.getManageClassTable(new DataListResponseCallback<MangeClassBean>() {
            @Override
            public void onResponseSuccess(List<MangeClassBean> list) {
                // Both lists are emptied first so that a repeated load adds no duplicate entries.
                // A null list leaves the spinner empty, which save then rejects.
                types.clear();
                typeAdapter.clear();
                if (list != null) {
                    types.addAll(list);
                    for (MangeClassBean bean : list) {
                        typeAdapter.add(bean.getTypeName());
                    }
                }
                typeAdapter.notifyDataSetChanged();
                // 修改时选中商品原来的分类
                if (goods != null) {
                    for (int i = 0; i < types.size(); i++) {
                        // Matches the product's category id against each category's id. If none
                        // matches, the spinner keeps its current selection.
                        if (types.get(i).getId().equals(goods.getType())) {
                            spinner_type.setSelection(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onResponseFail(String msg) {
                ToastUtils.showLongToast(AddGoodsActivity.this, msg);
            }
        });
    }

    private void save() {
        String name = edit_name.getText().toString().trim();
        String img = edit_img.getText().toString().trim();
        String price = edit_price.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast(this, "请输入售价");
            return;
        }
        // The spinner reports -1 when it has no items, so this check also stops saving while the
        // categories have failed to load or are still loading.
        int position = spinner_type.getSelectedItemPosition();
        if (position < 0 || position >= types.size()) {
            ToastUtils.showToast(this, "请选择分类");
            return;
        }
        String typeId = types.get(position).getId();
        // The id comes from the parsed product, so an edit keeps the same id even when every other
        // field changes.
        String goodsId = goods == null ? "" : goods.getId();
        // 参数按位置到 model：是否带图、商品 id（空为添加）、图片、分类 id、是否上架、是否平台推荐、
        // 名称、售价、原价、单位、库存、排序、介绍
        homeCoursePresenter.addMangeGoods(true, goodsId, img, typeId,
                check_sale.isChecked() ? 1 : 0, check_recommend.isChecked() ? 1 : 0,
                name, price, edit_old_price.getText().toString().trim(), edit_unit.getText().toString().trim(),
                edit_stock.getText().toString().trim(), edit_sort.getText().toString().trim(),
                edit_desc.getText().toString().trim(), new DataListResponseCallback<MangeClassBean>() {
                    @Override
                    public void onResponseSuccess(List<MangeClassBean> list) {
                        // The screen closes only after success; on failure it stays open with the
                        // form filled so the user can retry.
                        ToastUtils.showLongToast(AddGoodsActivity.this, "保存成功");
                        finish();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        ToastUtils.showLongToast(AddGoodsActivity.this, msg);
                    }
                });
    }
}
