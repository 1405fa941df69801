/*
 * A four-function calculator. Each key press edits the expression text in expr and redraws the
 * display, and = hands that text to evaluate, whose answer becomes the new expr so later keys can
 * build on it. The key handler keeps expr in the form evaluate expects: a number, then
 * operator-number pairs, with at most a leading minus. That is why operators replace one another
 * and each number may hold one point. showingResult decides whether the next digit clears the
 * answer.
 */
package com.cynonia.recordingtwo.ui.mime.menu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityCalculatorBinding;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Disguise calculator: the keys build an expression in the display; = evaluates it with × and ÷
 * before + and −, in decimal arithmetic.
 */
public class CalculatorActivity extends WrapperBaseActivity<ActivityCalculatorBinding, BasePresenter> {

    /**
     * The minus here is the display sign −, not the ASCII hyphen, so key labels and results must
     * use this character.
     */
    private static final String OPS = "+−×÷";
    private static final String ERROR = "错误";

    private final StringBuilder expr = new StringBuilder();
    /**
     * True while the display shows a result: a digit then starts a new expression, an operator
     * goes on from the result.
     */
    private boolean showingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_calculator);
    }

    @Override
    public void initView() {
        initToolBar("计算器");
    }

    @Override
    public void bindEvent() {
        // Every key is a Button inside one of ll_keys' rows.
        for (int i = 0; i < binding.llKeys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) binding.llKeys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                // All keys share onClickCallback, which tells them apart by label rather than by
                // id.
                row.getChildAt(j).setOnClickListener(this::onClickCallback);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Beyond C and =, only the first character is used, so every key label must start with its
        // digit, point or operator.
        String key = ((Button) v).getText().toString();
        char c = key.charAt(0);
        if (key.equals("C")) {
            expr.setLength(0);
            showingResult = false;
        } else if (key.equals("=")) {
            // A trailing operator is dropped before evaluating, so 7× evaluates as 7.
            if (expr.length() > 0 && OPS.indexOf(expr.charAt(expr.length() - 1)) >= 0) {
                expr.setLength(expr.length() - 1);
            }
            if (expr.length() == 0) {
                return;
            }
            // expr is cleared before the answer is appended, so 2+3×4 leaves only 14 in the
            // display and in expr.
            String result = evaluate(expr.toString());
            expr.setLength(0);
            showingResult = true;
            // After an error expr stays empty, so the next key starts afresh from the shown 错误.
            if (result.equals(ERROR)) {
                binding.tvDisplay.setText(ERROR);
                return;
            }
            expr.append(result);
        } else if (OPS.indexOf(c) >= 0) {
            showingResult = false;
            if (expr.length() == 0) {
                // Only a minus sign may start an expression.
                if (c == '−') {
                    expr.append(c);
                }
            } else if (OPS.indexOf(expr.charAt(expr.length() - 1)) >= 0) {
                // A second operator replaces the first, except over a lone leading sign.
                if (expr.length() > 1) {
                    // For example, 7+ followed by × gives 7×, while − followed by + stays −.
                    expr.setCharAt(expr.length() - 1, c);
                }
            } else {
                expr.append(c);
            }
        } else {
            // A digit or point after = discards the answer: 14 then 5 shows 5.
            if (showingResult) {
                expr.setLength(0);
                showingResult = false;
            }
            if (c == '.') {
                int start = expr.length();
                // Walks back to the operator before the current number, so in 12+3.5 the number
                // checked is 3.5 and a second point is refused.
                while (start > 0 && OPS.indexOf(expr.charAt(start - 1)) < 0) {
                    start--;
                }
                String number = expr.substring(start);
                if (number.contains(".")) {
                    return;
                }
                // A point that starts a number gets a leading zero: 5× then . gives 5×0.
                expr.append(number.isEmpty() ? "0." : ".");
            } else {
                expr.append(c);
            }
        }
        // An empty expression shows 0 rather than a blank display.
        binding.tvDisplay.setText(expr.length() == 0 ? "0" : expr.toString());
    }

    /**
     * Evaluates "number (op number)*", the first number maybe with a leading −. Returns the value
     * as plain text (− for a negative), or 错误 on division by zero.
     */
    private String evaluate(String expression) {
        // numbers always ends with one more entry than ops: the operands before and after each
        // operator.
        List<BigDecimal> numbers = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        StringBuilder number = new StringBuilder();
        for (char c : expression.toCharArray()) {
            if (OPS.indexOf(c) >= 0) {
                if (number.length() == 0) {
                    // An operator with no digits before it can only be the leading minus, which
                    // becomes an ASCII sign so BigDecimal parses −5 as -5.
                    number.append('-');
                } else {
                    numbers.add(new BigDecimal(number.toString()));
                    ops.add(c);
                    number.setLength(0);
                }
            } else {
                number.append(c);
            }
        }
        // The last number has no operator after it, so it is added here.
        numbers.add(new BigDecimal(number.toString()));
        try {
            // First pass folds × and ÷ into terms; the sum of the terms is the value.
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal term = numbers.get(0);
            // Worked through 2+3×4−6÷3: term 2; + moves 2 into sum and term becomes 3; × makes 12;
            // − moves 12 in (sum 14) and term becomes −6; ÷ makes −2; the final add gives 12.
            for (int i = 0; i < ops.size(); i++) {
                BigDecimal next = numbers.get(i + 1);
                char op = ops.get(i);
                if (op == '×') {
                    term = term.multiply(next);
                } else if (op == '÷') {
                    // DECIMAL64 caps the quotient at 16 digits, so a non-terminating 1÷3 does not
                    // throw; a zero divisor does throw and is caught below.
                    term = term.divide(next, MathContext.DECIMAL64);
                } else {
                    sum = sum.add(term);
                    term = op == '+' ? next : next.negate();
                }
            }
            // toPlainString keeps answers out of exponent form (1000 after stripTrailingZeros
            // would print as 1E+3). The minus is swapped back to −, so a negative answer can be
            // read again by evaluate.
            sum = sum.add(term);
            // Rounding to 15 digits turns 1÷3×3 back into 1.
            return sum.round(new MathContext(15)).stripTrailingZeros().toPlainString().replace('-', '−');
        } catch (ArithmeticException e) {
            return ERROR;
        }
    }
}
